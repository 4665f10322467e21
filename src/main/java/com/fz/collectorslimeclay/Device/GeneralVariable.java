/*
 * Shared mutable state: appID names the database file, userID and admobID hold "X" until loaded,
 * and each web-service string ends with an empty appID= parameter.
 */
package com.fz.collectorslimeclay.Device;

public class GeneralVariable {
    public static String appID="YOUR_APP_ID";
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition=0;
    public static String UserIDWebService = "http://apps.example/webservices/fileDownload.asmx/" +
            "getUserID?appID=";
    public static String AdmobIDWebService = "http://apps.example/webservices/KZ.asmx/" +
            "getAdmobID?appID=";
    public static String updateWebService = "http://apps.example/webservices/KZ.asmx/" +
            "getKZupdate?appID=";

}
