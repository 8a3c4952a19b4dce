/*
 * Watches the compose text field, marking the draft unsaved on each change and passing the latest
 * non-empty text to the fragment after input pauses. It reaches the fragment only through
 * ComposeFragment's static accessors and shares the fragment's Handler and its single
 * pending-Runnable slot, so each edit cancels the push scheduled before it.
 */
package org.pelnenex.android.activity.ui.fragment.Compose;

import android.text.Editable;
import android.text.TextWatcher;

class ComposeTextWatcher implements TextWatcher {
    final ComposeFragment fragment;

    ComposeTextWatcher(ComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, final int start, int before, int count) {
        // This fires for deletions too, so the flag turns false even if the text ends up as it
        // was.
        ComposeFragment.setTextSaved(fragment, Boolean.FALSE);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Debounce: only push the text once typing has paused for 750 ms.
        if (ComposeFragment.getPendingRunnable(fragment) != null)
            ComposeFragment.getHandler(fragment).removeCallbacks(ComposeFragment.getPendingRunnable(fragment));
        ComposeFragment.setPendingRunnable(fragment, new Runnable() {
            @Override
            public void run() {
                // No setIdeaText call happens for an emptied field, because empty text is skipped.
                if (s.length() > 0) {
                    ComposeFragment.setIdeaText(fragment, s.toString());
                }

            }
        });
        // Example: edits at 0, 300 and 600 ms each cancel the runnable before them, so only the
        // one posted at 600 ms runs, at 1350 ms. It reads s as the text stands then.
        ComposeFragment.getHandler(fragment).postDelayed(ComposeFragment.getPendingRunnable(fragment), 750);
    }
}
