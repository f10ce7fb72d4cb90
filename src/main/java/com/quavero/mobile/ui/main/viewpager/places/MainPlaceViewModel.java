/*
 * Keeps a list of places that have at least one device, read from the local repository, and a hub
 * connection that subscribes to each device's online and public-profile topics. Incoming messages
 * set each device's online and door-control flags. The adapter reads places, devices and users who
 * are not off duty through the provider field. openWebsocket runs a HubConnectionTask in the
 * background, which connects and then subscribes. requestDeviceAvailability and openDoor send only
 * while that connection is in the connected state. A door-open result shows a success or failure
 * message and then unsubscribes from its result topic.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.Device;
import com.quavero.mobile.data.model.Place;
import com.quavero.mobile.data.model.User;
import com.quavero.mobile.data.remote.IdsApi;
import com.quavero.mobile.injection.modules.NetModule;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.DeviceUtils;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.auth.SessionUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPlaceViewModel extends BaseViewModel<MainPlaceMvvm.View> implements MainPlaceMvvm.ViewModel {

    /**
     * Cached result of getPlaces, replaced by refreshPlaces; the message handler writes device
     * flags into the Device objects of whichever list this field holds when a message arrives.
     */
    List<Place> places = new ArrayList<>();
    /**
     * Latest connection task, null until the first open or refresh; openWebsocket stops the
     * previous task's connection before replacing it.
     */
    HubConnectionTask task;

    Repo repo;
    SessionUtil sessionUtil;
    IdsApi idsApi;

    /**
     * Positions passed here are indexes into getPlaces(), so they must be below its size or get()
     * throws IndexOutOfBoundsException.
     */
    MainPlaceAdapter.PlaceProvider provider = new MainPlaceAdapter.PlaceProvider() {
        @Override
        public List<Place> getPlaces() {
            return MainPlaceViewModel.this.getPlaces();
        }

        @Override
        public List<Device> getDevicesForPlace(int placePosition) {
            return MainPlaceViewModel.this.getPlaces().get(placePosition).getDevices();
        }

        @Override
        public List<User> getUsersForPlace(int placePosition) {
            // Builds a new filtered list on every call; for example, a place with three users of
            // whom one is OffDuty yields a list of two.
            List<User> userList = new ArrayList<>();
            for (User u : MainPlaceViewModel.this.getPlaces().get(placePosition).getUsers()) {
                if (RecordContext.fromValue(u.getAtt_Status()) != RecordContext.OffDuty)
                    userList.add(u);
            }
            return userList;
        }

        @Override
        public boolean isAdmin() {
            return MainPlaceViewModel.this.isAdmin();
        }

    };

    @Override
    public MainPlaceAdapter.PlaceProvider getPlaceProvider() {
        return provider;
    }

    @Override
    public MainPlaceMvvm.View getView() {
        return super.getView();
    }

    @Inject
    public MainPlaceViewModel(Repo repo, SessionUtil sessionUtil, IdsApi idsApi) {
        this.repo = repo;
        this.sessionUtil = sessionUtil;
        this.idsApi = idsApi;
    }

    /**
     * Rebuilds only when the cache is null or empty, keeping places whose device list is not
     * empty; if none qualify, each call reads the repository again.
     */
    public List<Place> getPlaces() {
        if (places == null || places.isEmpty()) {
            places = new ArrayList<>();
            for (Place p : repo.copyListFromRealm(repo.getAll(Place.class))) {
                if (!p.getDevices().isEmpty())
                    places.add(p);
            }
        }
        return places;
    }

    /**
     * Always rebuilds, so flags set from earlier messages on the old Device objects are dropped
     * until new messages arrive; the resubscribe is sent only if the hub is connected.
     */
    @Override
    public void refreshPlaces() {
        places = new ArrayList<>();
        for (Place p : repo.copyListFromRealm(repo.getAll(Place.class))) {
            if (!p.getDevices().isEmpty())
                places.add(p);
        }
        requestDeviceAvailability();
    }


    /**
     * The close blocks the calling thread until the old connection stops; a new task is needed
     * each time because an AsyncTask can be executed only once.
     */
    @Override
    public void openWebsocket() {
        closeWebsocket();
        task = new HubConnectionTask(sessionUtil, idsApi);
        task.execute();

    }

    @Override
    public void closeWebsocket() {
        if (task != null)
            task.stopConnection();
    }

    /**
     * Reuses the existing task and restarts its connection only if it is not connected; with no
     * task it starts one as openWebsocket does, with nothing to close first.
     */
    @Override
    public void refreshConnection() {
        if (task != null)
            task.refreshConnection();
        else {
            task = new HubConnectionTask(sessionUtil, idsApi);
            task.execute();
        }
    }


    /**
     * hubConnection is built inside doInBackground, so it stays null until the background step
     * reaches it, and this returns false during that time.
     */
    private boolean isConnected() {
        return task != null && task.hubConnection != null && task.hubConnection.getConnectionState() == HubConnectionState.CONNECTED;
    }

    /**
     * Sends two Subscribe messages per device, each tagged with this phone's device id; for device
     * 42 the topics are tbs/device/42/server/info/isOnline and
     * tbs/device/42/cfg/data/ini/Profile/public. A failed send is logged and the loop moves to the
     * next device.
     */
    public void requestDeviceAvailability() {

        if (isConnected()) {

            for (Place p : getPlaces()) {
                for (Device d : p.getDevices()) {

                    Logcat.d("sending to " + d.getBas_DeviceID() + " " + d.getBas_Name());

                    try {
                        task.hubConnection.send("Subscribe", new MainPlaceViewModel.SubscribeData("tbs/device/" + d.getBas_DeviceID() + "/server/info/isOnline", DeviceUtils.getDeviceId(getContext())));
                        task.hubConnection.send("Subscribe", new MainPlaceViewModel.SubscribeData("tbs/device/" + d.getBas_DeviceID() + "/cfg/data/ini/Profile/public", DeviceUtils.getDeviceId(getContext())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

        }


    }

    /**
     * Subscribes to the result topic before publishing to the params topic, so the reply can be
     * received. The payload carries the device id and an empty params list, with retain false.
     */
    @Override
    public void openDoor(String deviceId) {

        if (isConnected()) {

            task.hubConnection.send("Subscribe", new MainPlaceViewModel.SubscribeData("tbs/device/"+deviceId+"/control/commands/TSDevices.OpenDoor/result", DeviceUtils.getDeviceId(getContext())));

            MainPlaceViewModel.PublishData data = new MainPlaceViewModel.PublishData(DeviceUtils.getDeviceId(getContext()),"tbs/device/"+deviceId+"/control/commands/TSDevices.OpenDoor/params", false,deviceId);
            Logcat.d("sending "+deviceId);
            task.hubConnection.send("Publish",data);

        }
        else getView().showMessage(ResourceUtil.getString(R.string.error_open_door));

    }

    /**
     * Runs token checking, connection building, the blocking start and the first subscriptions off
     * the main thread; its own sessionUtil and idsApi fields hide the outer ones of the same
     * names.
     */
    class HubConnectionTask extends AsyncTask<Void, Void, Void> {
        HubConnection hubConnection;
        SessionUtil sessionUtil;
        IdsApi idsApi;

        public HubConnectionTask(SessionUtil sessionUtil, IdsApi idsApi) {
            this.sessionUtil = sessionUtil;
            this.idsApi = idsApi;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            NetModule.checkTokenExpiration(sessionUtil, idsApi);
            try {

                // Each start of this connection, restarts too, reads a token checked for expiry. The
                // hub library waits for this token without handling an error, so a missing one
                // (signed out) is sent empty and the hub refuses the start.
                hubConnection = HubConnectionBuilder.create(NetModule.DCC_WS_URL)
                        .withAccessTokenProvider(Single.fromCallable(() -> {
                            NetModule.checkTokenExpiration(sessionUtil, idsApi);
                            return sessionUtil.getIdsAccessToken();
                        }).onErrorReturnItem("").subscribeOn(Schedulers.io())).build();

                // The device id is the third segment of the topic, so
                // tbs/device/42/server/info/isOnline gives 42. For isOnline the payload is cast to
                // Boolean; otherwise it is treated as a JSON object map and converted to a
                // JsonObject. Any exception, such as a bad cast or a missing key, is logged and
                // the message is dropped.
                hubConnection.on("Message", (data) -> {
                    try {

                        Logcat.d(data.topic);

                        String deviceId = data.topic.split("/")[2];

                        if(data.topic.contains("isOnline")){
                            Logcat.d("isONline " + (Boolean) data.payload);
                            for ( Place p : places){
                                for (Device d : p.getDevices()){
                                    if(d.getBas_DeviceID().equals(deviceId))
                                        d.isOnline = (Boolean)data.payload;
                                }
                            }
                        } else {
                            JsonObject jsonObject = new Gson().toJsonTree((LinkedTreeMap) data.payload).getAsJsonObject();

                            // doorControl is true when the Extensions string contains DoorControl;
                            // for example, "Audit,DoorControl" gives true.
                            if(data.topic.contains("Profile/public")){

                                Logcat.d(jsonObject.get("Profile").getAsJsonObject().get("Extensions").getAsString());
                                for ( Place p : places){
                                    for (Device d : p.getDevices()){
                                        if(d.getBas_DeviceID().equals(deviceId))
                                            d.doorControl = jsonObject.get("Profile").getAsJsonObject().get("Extensions").getAsString().contains("DoorControl");
                                    }
                                }


                            } else if (data.topic.contains("OpenDoor/result")) {

                                Logcat.d(jsonObject.get("id").getAsString());

                                // An error value of false means the door opened.
                                if(!jsonObject.get("error").getAsBoolean())
                                    getView().showMessage(ResourceUtil.getString(R.string.door_success));
                                else getView().showMessage(ResourceUtil.getString(R.string.door_fail));

                                // Uses the id from the reply and the outer task field, removing
                                // the subscription that openDoor added for that device.
                                task.hubConnection.send("Unsubscribe", new MainPlaceViewModel.SubscribeData("tbs/device/"+ jsonObject.get("id").getAsString()+"/control/commands/TSDevices.OpenDoor/result", DeviceUtils.getDeviceId(getContext())));

                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, MainPlaceViewModel.MessageData.class);

                // A failed start is logged and reported to Crashlytics, yet the code still goes on
                // to subscribe; an exception from those sends ends the task in the outer catch.
                try {
                    hubConnection.start().doOnError(e -> e.printStackTrace()).blockingAwait();
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }

                // getPlaces may load the places from the repository here, on the background
                // thread.
                for (Place p : getPlaces()) {
                    for (Device d : p.getDevices()) {

                        Logcat.d("sending to " + d.getBas_DeviceID() + " " + d.getBas_Name());

                        hubConnection.send("Subscribe", new MainPlaceViewModel.SubscribeData("tbs/device/" + d.getBas_DeviceID() + "/server/info/isOnline", DeviceUtils.getDeviceId(getContext())));
                        hubConnection.send("Subscribe", new MainPlaceViewModel.SubscribeData("tbs/device/" + d.getBas_DeviceID() + "/cfg/data/ini/Profile/public", DeviceUtils.getDeviceId(getContext())));

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Blocks the caller until the stop completes; failures are only logged.
         */
        public void stopConnection() {
            if (hubConnection != null) {
                try {
                    hubConnection.stop().blockingAwait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Does nothing if the background step has not built the connection yet or if it is already
         * connected.
         */
        public void refreshConnection() {
            // start() is not awaited, so this returns before the connection is back; the devices'
            // topics are subscribed again once it is.
            if (hubConnection != null && hubConnection.getConnectionState() != HubConnectionState.CONNECTED)
                hubConnection.start().subscribe(MainPlaceViewModel.this::requestDeviceAvailability, Throwable::printStackTrace);
        }
    }


    private class MessageData{
        private class Payload{
            private class Profile{
                String Extensions;
            }
            Profile Profile;
            boolean error;

        }
        /**
         * Typed Object so its runtime type follows the JSON value: a boolean for isOnline topics,
         * a map for object payloads.
         */
        Object payload;
        String topic;
        boolean retain;
        String sourceID;
    }

    /**
     * Body of the Subscribe and Unsubscribe hub messages: the topic and the sending phone's device
     * id.
     */
    private class SubscribeData{
        String topic;
        String sourceID;

        public SubscribeData(String topic, String sourceID) {
            this.topic = topic;
            this.sourceID = sourceID;
        }
    }

    private class PublishResult{

    }

    /**
     * Body of the Publish hub message; the nested payload holds the target device id and an empty
     * params list.
     */
    private class PublishData{
        private class Payload{
            String id;

            ArrayList<String> params = new ArrayList<String>();

            public Payload(String id) {
                this.id = id;
            }
        }

        String topic;
        String sourceID;

        public PublishData(String sourceID, String topic, boolean retain, String id) {
            this.topic = topic;
            this.sourceID = sourceID;
            this.retain = retain;

            this.payload = new MainPlaceViewModel.PublishData.Payload(id);


        }

        boolean retain;

        MainPlaceViewModel.PublishData.Payload payload ;


    }

    /**
     * matches tests the whole role string against the pattern, so only an exact "ADMIN" gives
     * true; "admin" or "SUPERADMIN" give false.
     */
    @Override
    public boolean isAdmin() {
        return repo.getProfile().getAcc_Role().matches("ADMIN");
    }
}
