package com.fz.superclayslime.Device;

/**
 * This Class holds the details of one video.
 * name is the YouTube video id, tag is the cell title and path is the URL of the thumbnail.
 */
public class videoInfo {
    public String id; // video id, empty when read back from the database
    public String name;
    public String tag;
    public String path;

    // constructor
    public videoInfo(String id, String name, String tag, String path) {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.path = path;
    }

    // constructor without id, as rows are read from the database
    public videoInfo(String name, String tag, String path) {
        this(null, name, tag, path);
    }
}
