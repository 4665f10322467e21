/*
 * Holds process-wide mutable settings: the app ID that names the database, the user and ad IDs
 * (where "X" means not yet known), the last tapped list position, and service URL prefixes that
 * end in an appID query parameter.
 */
package com.fz.funnybubbleslime.Device;

public class GeneralVariable {

    public static String appID = "YOUR_APP_ID";
    public static String userID = "X";

    public static String admobID = "X";

    public static int videoPosition=0;

    public static String UserIDWebService = "http://service.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://service.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://service.example/webservices/KZ.asmx/getKZupdate?appID=";






}
