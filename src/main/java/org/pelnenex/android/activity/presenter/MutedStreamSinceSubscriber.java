/*
 * Handles a muted-users response by writing its since cursor into the presenter's cursor and
 * replacing the fragment's list with the returned users.
 */
package org.pelnenex.android.activity.presenter;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.model.GetMutedUsersResponse;
import org.pelnenex.android.activity.ui.fragment.User.MutedUsersFragment;

import rx.Subscriber;

class MutedStreamSinceSubscriber extends Subscriber<GetMutedUsersResponse> {
    /**
     * Must be set before any event arrives. onNext also needs presenter.cursor to be non-null, so
     * the first page must have loaded.
     */
    MutedStreamPresenter presenter;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        presenter.showError(throwable);
        MainActivity activity = (MainActivity) presenter.fragmentRef.get().getActivity();
        if (activity != null) {
            activity.checkSuspension(throwable);
        }
    }

    @Override
    public void onNext(GetMutedUsersResponse mutedUsersResponse) {
        if (presenter.isFragmentAttached()) {
            // Only since changes; the max used by loadMore stays as it was.
            presenter.cursor.since = mutedUsersResponse.cursor.since;
            presenter.fragmentRef.get().replaceUsers(mutedUsersResponse.users);

        }
    }
}
