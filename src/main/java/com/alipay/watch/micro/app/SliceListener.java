/*
 * Slice lifecycle callbacks; MicroApplication and MicroApplicationManager act only on created,
 * destroyed and updated.
 */
package com.alipay.watch.micro.app;

import com.alipay.watch.exposure.SliceView;

public interface SliceListener {

    void sliceCreated(SliceView slice);

    void sliceDestroyed(SliceView slice);

    void sliceStarted(SliceView slice);

    void sliceStopped(SliceView slice);

    void sliceResumed(SliceView slice);

    void slicePaused(SliceView slice);

    void sliceUpdated(SliceView slice);
}
