package com.quavero.mobile.ui.requests;

import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.data.remote.TbsApi;
import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.viewmodel.BaseViewModel;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

/**
 * Lists the stored user requests through six filters: three by state and three by type. The
 * filter sheet's binding reads the isX getters and calls the toggles.
 */
@PerActivity
public class RequestsViewModel extends BaseViewModel<RequestsMvvm.View> implements RequestsMvvm.ViewModel {

    Repo repo;
    TbsApi api;
    SessionUtil sessionUtil;
    List<UserRequest> items;

    boolean open = true;
    boolean approved = true;
    boolean rejected = true;
    boolean revisions = true;
    boolean vacations = true;
    boolean sickleaves = true;

    /**
     * The list loads lazily on first read and is rebuilt after every filter change.
     */
    RequestsAdapter.RequestsProvider provider = new RequestsAdapter.RequestsProvider() {
        @Override
        public List<UserRequest> getRequests() {
            if (items == null) {
                fetchItems();
            }
            return items;
        }

        @Override
        public DateTimeZone getZone() {
            return sessionUtil.getZone();
        }
    };

    @Inject
    public RequestsViewModel(Repo repo, TbsApi api, SessionUtil sessionUtil) {
        this.repo = repo;
        this.api = api;
        this.sessionUtil = sessionUtil;
    }

    @Override
    public void setAllRequests(boolean allRequests) {
        approved = allRequests;
        rejected = allRequests;
        fetchItems();
    }

    @Override
    public RequestsAdapter.RequestsProvider getProvider() {
        return provider;
    }

    @Override
    public void fetchItems() {
        items = new ArrayList<>();
        List<UserRequest> all = repo.copyListFromRealm(repo.getAll(UserRequest.class));
        // Newest first, the order of UserRequest.compareTo.
        Collections.sort(all);
        for (UserRequest request : all) {
            if (isStateShown(request.getRsp_State()) && isTypeShown(request.getType())) {
                items.add(request);
            }
        }
    }

    /**
     * No response yet is open, state 1 is approved and any other state is rejected.
     */
    boolean isStateShown(Integer state) {
        if (state == null) {
            return open;
        }
        if (state == 1) {
            return approved;
        }
        return rejected;
    }

    /**
     * A type without a filter of its own is never shown.
     */
    boolean isTypeShown(UserRequestType type) {
        return (type == UserRequestType.Revision && revisions)
                || (type == UserRequestType.Vacation && vacations)
                || (type == UserRequestType.Sickleave && sickleaves);
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isRejected() {
        return rejected;
    }

    public boolean isRevisions() {
        return revisions;
    }

    public boolean isVacations() {
        return vacations;
    }

    public boolean isSickleaves() {
        return sickleaves;
    }

    // Each toggle ends with notifyChange (field id 0), the only change the filter sheet's binding
    // reacts to.

    public void toggleOpen() {
        open = !open;
        fetchItems();
        notifyChange();
    }

    public void toggleApproved() {
        approved = !approved;
        fetchItems();
        notifyChange();
    }

    public void toggleRejected() {
        rejected = !rejected;
        fetchItems();
        notifyChange();
    }

    public void toggleRevisions() {
        revisions = !revisions;
        fetchItems();
        notifyChange();
    }

    public void toggleVacations() {
        vacations = !vacations;
        fetchItems();
        notifyChange();
    }

    public void toggleSickleaves() {
        sickleaves = !sickleaves;
        fetchItems();
        notifyChange();
    }
}
