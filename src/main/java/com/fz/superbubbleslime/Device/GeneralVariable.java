/*
 * Mutable statics shared across the app: appID names the database file, userID and admobID start
 * at the "X" placeholder, and the service strings end in "appID=" for an ID to be appended.
 */
package com.fz.superbubbleslime.Device;

public class GeneralVariable {
    public static String appID = "YOUR_APP_ID";
    //info
    public static String userID = "X";
    public static String admobID = "X";
    //Video Position
    public static int videoPosition = 0;
    // Server Services
    public static String UserIDWebService = "http://appservice.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://appservice.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://appservice.example/webservices/KZ.asmx/getKZupdate?appID=";
}
