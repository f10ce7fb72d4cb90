/*
 * Models a place with its bound devices and users, stored by Realm except for two UID lists marked
 * @Ignore. bindDevices rebuilds the devices list from a supplied device set, keeping those whose
 * uid appears in asg_DeviceUIDList. bindUsers then rebuilds users. For each report, it finds the
 * latest event for that report's user. It adds the user when that event's device is among the
 * bound devices and its context lies in 100 to 199. bindDevices must run first, since bindUsers
 * iterates this.devices.
 */
package com.quavero.mobile.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Place extends RealmObject {

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBas_PlaceID() {
        return bas_PlaceID;
    }

    public void setBas_PlaceID(String bas_PlaceID) {
        this.bas_PlaceID = bas_PlaceID;
    }

    public String getBas_Name() {
        return bas_Name;
    }

    public void setBas_Name(String bas_Name) {
        this.bas_Name = bas_Name;
    }

    public int getBas_Color() {
        return bas_Color;
    }

    public void setBas_Color(int bas_Color) {
        this.bas_Color = bas_Color;
    }

    public RealmList<Device> getDevices() {
        return devices;
    }

    public void setDevices(RealmList<Device> devices) {
        this.devices = devices;
    }

    public RealmList<User> getUsers() {
        return users;
    }

    public void setUsers(RealmList<User> users) {
        this.users = users;
    }

    public ArrayList<Long> getAsg_UserUIDList() {
        return asg_UserUIDList;
    }

    public String getExt_Image() {
        return ext_Image;
    }

    public void setExt_Image(String ext_Image) {
        this.ext_Image = ext_Image;
    }

    public void setAsg_UserUIDList(ArrayList<Long> asg_UserUIDList) {
        this.asg_UserUIDList = asg_UserUIDList;
    }

    public ArrayList<Long> getAsg_DeviceUIDList() {
        return asg_DeviceUIDList;
    }

    public void setAsg_DeviceUIDList(ArrayList<Long> asg_DeviceList) {
        this.asg_DeviceUIDList = asg_DeviceList;
    }

    @PrimaryKey
    public long uid;

    public String bas_PlaceID;

    public String bas_Name;

    public int bas_Color;

    public String ext_Image;

    public RealmList<Device> devices;

    public RealmList<User> users;

    @Ignore
    public ArrayList<Long> asg_UserUIDList;

    @Ignore
    public ArrayList<Long> asg_DeviceUIDList;

    public void bindUsers(List<User> users, List<TAReport> reports, List<UserRequest> requests) {

        // Starts from an empty list, so each call replaces earlier bindings instead of adding to
        // them.
        this.setUsers(new RealmList<>());
        ArrayList<CristiShit> cristiShits = new ArrayList<>();
        // For each report, every request revision for the same user is gathered, with no date
        // filter applied.
        for (TAReport report : reports) {
            ArrayList<RequestDataRevision> revisionSameDay = new ArrayList<>();
            for (UserRequest request : requests) {
                if (request.getDat_Data() != null && request.getDat_Data().getTaRevision() != null) {
                    if (request.getDat_Data().getTaRevision().getUsr_UserID().equals(report.getUsr_UserID())) {
                        // request revision for the same user as the report
                        revisionSameDay.add(request.getDat_Data().getTaRevision());
                    }
                }
            }
            CristiShit cristiShit = new CristiShit();
            cristiShit.timestamp = report.bas_Timestamp;
            cristiShit.deviceId = report.getSrc_DeviceID();
            cristiShit.userId = report.getUsr_UserID();
            cristiShit.context = report.bas_Context;
            // A revision replaces the report values only with a strictly later timestamp. For
            // example, a report at 1000 with context 150 and a revision at 2000 with context 50
            // yield context 50, so that user is not added. Revision timestamps are unboxed here
            // and must be non-null.
            for (RequestDataRevision req : revisionSameDay) {
                if (req.getBas_Timestamp() > cristiShit.timestamp) {
                    cristiShit.timestamp = req.getBas_Timestamp();
                    cristiShit.userId = req.getUsr_UserID();
                    cristiShit.deviceId = req.getSrc_DeviceID();
                    cristiShit.context = req.bas_Context;
                }
            }
            cristiShits.add(cristiShit);
        }
        // A user is added once per matching report and matching device, so the same user can
        // appear several times in users.
        for (CristiShit cristiShit : cristiShits) {
            for (User x : users) {
                if (x.getBas_UserID().equals(cristiShit.userId)) {
                    for (Device dev : this.devices) {
                        if (dev.getBas_DeviceID().equals(cristiShit.deviceId)) {
                            if (cristiShit.isInReport()) {
                                this.users.add(x);
                            }
                        }
                    }
                }
            }
        }
    }

    public void bindDevices(List<Device> devicesFromDB) {
        // Replaces any previous list; a null or empty input leaves devices empty.
        this.setDevices(new RealmList<>());

        if (devicesFromDB != null && !devicesFromDB.isEmpty()) {
            for (Device dev : devicesFromDB) {

                // Needs asg_DeviceUIDList to be set, since it is read for every supplied device.
                if (asg_DeviceUIDList.contains(dev.uid)) {

                    this.devices.add(dev);
                }
            }
        }
    }

    /**
     * Holds the event that bindUsers chooses for one report.
     */
    private class CristiShit{
        long timestamp;
        String deviceId;
        String userId;
        int context;

        /**
         * Inclusive range: 100 and 199 count, 200 does not.
         */
        public boolean isInReport(){
            return context >= 100 && context <= 199;
        }
    }
}
