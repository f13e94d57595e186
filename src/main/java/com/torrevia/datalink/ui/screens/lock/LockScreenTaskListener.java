/*
 * Adapts Google Play services Task callbacks to the lock screen, passing failures and successes to
 * static LockScreenViewModel methods with target cast to the type each side needs.
 */
package com.torrevia.datalink.ui.screens.lock;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

// Success target is a LockScreenVoidResultHandler, failure target a LockScreenViewModel.
public final class LockScreenTaskListener implements OnSuccessListener, OnFailureListener {
    /**
     * One object cannot pass both casts, so a listener serves one side only; calling the other
     * side throws ClassCastException.
     */
    public final Object target;

    public LockScreenTaskListener(Object target) {
        this.target = target;
    }

    @Override
    public void onFailure(Exception exc) {
        LockScreenViewModel.onTaskFailure((LockScreenViewModel) this.target, exc);
    }

    @Override
    public void onSuccess(Object result) {
        LockScreenViewModel.forwardSuccess((LockScreenVoidResultHandler) this.target, result);
    }
}
