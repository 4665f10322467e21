package com.fz.superfunslime.Device;

/**
 * One video: name is its YouTube id, tag its label and path its thumbnail's URL. Rows read from
 * the database have no id.
 */
public class videoInfo {

    public String id;
    public String name;
    public String tag;
    public String path;

    public videoInfo(String _id, String _name, String _tag, String _path)
    {
        id = _id;
        name = _name;
        tag = _tag;
        path = _path;
    }

    public videoInfo(String _name, String _tag, String _path)
    {
        this(null, _name, _tag, _path);
    }

}
