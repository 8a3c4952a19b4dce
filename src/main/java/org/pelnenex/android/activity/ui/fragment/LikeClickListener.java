package org.pelnenex.android.activity.ui.fragment;

/*
 * Interface to be implemented by the class which wants to set the like click listener.
 * */

public interface LikeClickListener {
}
