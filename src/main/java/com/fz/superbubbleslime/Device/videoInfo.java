package com.fz.superbubbleslime.Device;

/**
 * One video: name is its YouTube id, tag the label under its thumbnail and path the thumbnail's
 * URL. Rows read back from the database carry no id.
 */
public class videoInfo {
    public String id;
    public String name;
    public String tag;
    public String path;

    public videoInfo(String _id, String _name, String _tag, String _path) {
        id = _id;
        name = _name;
        tag = _tag;
        path = _path;
    }

    public videoInfo(String _name, String _tag, String _path) {
        this(null, _name, _tag, _path);
    }
}
