/*
 * Handles blocked-user responses for a BlockedStreamPresenter. Each response moves the presenter's
 * cursor.since forward and passes the users to the fragment's refreshBlockedUsers. Errors go
 * through reportError and the activity's suspension check, and both callbacks do nothing while the
 * presenter has no live fragment.
 */
package org.pelnenex.android.activity.presenter;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.model.GetBlockedUsersResponse;

import rx.Subscriber;

class RefreshBlockedUsersSubscriber extends Subscriber<GetBlockedUsersResponse> {

    /**
     * Must be set before subscribing; both callbacks read it.
     */
    BlockedStreamPresenter presenter;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getFragmentRef() != null &&
                presenter.getFragmentRef().get() != null) {
            presenter.reportError(e);
            MainActivity act = (MainActivity) presenter.getFragmentRef().get().getActivity();
            if (act != null) {
                act.checkSuspension(e);
            }
        }
    }

    @Override
    public void onNext(GetBlockedUsersResponse getBlockedUsersResponse) {
        if (presenter.getFragmentRef() != null &&
                presenter.getFragmentRef().get() != null) {
            // Only since changes, so the max value that loadMore pages from stays as it was.
            presenter.getCursor().since = getBlockedUsersResponse.cursor.since;
            presenter.getFragmentRef().get().refreshBlockedUsers(getBlockedUsersResponse.users);
        }
    }

}
