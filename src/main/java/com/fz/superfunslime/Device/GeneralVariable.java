/*
 * Process-wide mutable settings shared through static fields: the app ID, the user and ad IDs ("X"
 * until known), the last tapped video position, and web service base URLs that end in an appID
 * query parameter.
 */
package com.fz.superfunslime.Device;

public class GeneralVariable {

    public static String appID = "YOUR_APP_ID";
    public static String userID = "X";
    public static  String admobID = "X";
    public static int videoPosition = 0;

    public static  String UserIDWebService = "http://api.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static  String AdmobIDWebService="http://api.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static  String updateWebService = "http://api.example/webservices/KZ.asmx/getKZupdate?appID=";


}
