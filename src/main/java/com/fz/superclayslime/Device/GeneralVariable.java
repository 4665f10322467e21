package com.fz.superclayslime.Device;

public class GeneralVariable {
    /**
     * This is part of the database file name, so changing it after install starts a fresh database
     * and first-launch setup.
     */
    public static String appID = "YOUR_APP_ID"; // app identification
    public static String userID = "X"; // userID is the user id retrieved from the server
    public static String admobID = "X"; // admobID is used for adding advertisement banner on my app
    public static int videoPosition = 0; // position of the last clicked video in the listview

    /*
    * WebService URLs
    * */
    public static String UserIDWebService = "http://webservice.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://webservice.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="http://webservice.example/webservices/KZ.asmx/getKZupdate?appID=";
}
