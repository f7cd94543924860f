/*
 * Overrides the extraction callback's success and done hooks with empty bodies.
 */
package app.callback.impl;

import app.multidex.ipc.ExtractionCallback;

public class DefaultCallbackImpl extends ExtractionCallback.ExtractionCallbackStub {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onDone() {

    }
}
