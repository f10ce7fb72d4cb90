package com.quavero.mobile.data.model;

/**
 * Plain data holder for a site; it does not extend RealmObject, so Realm does not store it. The
 * boxed Long fields can be null and their getters return that null as is, while suspended defaults
 * to false and Type to 0 until set.
 */
public class Site{
    String GUID;
    Long LinkUserUID;
    String Name;
    boolean suspended;
    int Type;
    Long LinkOpUID;

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Long getLinkUserUID() {
        return LinkUserUID;
    }

    public void setLinkUserUID(Long linkUserUID) {
        LinkUserUID = linkUserUID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public Long getLinkOpUID() {
        return LinkOpUID;
    }

    public void setLinkOpUID(Long linkOpUID) {
        LinkOpUID = linkOpUID;
    }
}
