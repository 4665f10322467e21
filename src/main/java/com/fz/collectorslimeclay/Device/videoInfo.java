package com.fz.collectorslimeclay.Device;

/**
 * One video: name is its YouTube id, tag the label under its thumbnail and path the thumbnail's
 * URL. Rows read back from the database carry no id.
 */
public class videoInfo {
    public String id;
    public String name;
    public String tag;
    public String path;

    public videoInfo(String id,String name,String tag,String path){
        this.id=id;
        this.name=name;
        this.tag=tag;
        this.path=path;
    }

    public videoInfo(String name,String tag,String path){
        this(null,name,tag,path);
    }
}
