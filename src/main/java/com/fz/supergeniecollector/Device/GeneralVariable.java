/*
 * Process-wide mutable values. appID names the database file, and the three service URLs end with
 * an empty appID parameter. userID and admobID hold "X" until a stored or fetched ID replaces
 * them, and videoPosition records the last clicked row.
 */
package com.fz.supergeniecollector.Device;

public class GeneralVariable {
    public static String appID = "KZ2R231";
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition = 0;


    public static String UserIDWebService = "http://webservice-host.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://webservice-host.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://webservice-host.example/webservices/KZ.asmx/getKZupdate?appID=";

}
