/*
 * Hilt base for the SmallSentimentMeterV2 view: construction triggers injection, outside edit
 * mode, through a view component manager built on first request. The manager field and the
 * injected flag are per-instance, so repeated inject or generatedComponent calls reuse one manager
 * and inject only once.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SmallSentimentMeterV2 extends View implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    Hilt_SmallSentimentMeterV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!this.isInEditMode()) {
            this.inject();
        }

    }

    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
        }

        return this.componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * The cast to SmallSentimentMeterV2 fails with ClassCastException if any other class extends
     * this base.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SmallSentimentMeterV2_GeneratedInjector)this.generatedComponent()).inject((SmallSentimentMeterV2)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
