/*
 * Background task that plays one file through AudioPlayer.play and calls an optional
 * OnStopListener when it ends. Because play catches its own errors, doBackground returns true even
 * when playback failed. onSuccess and onError both call onStop, so the listener gets the same
 * signal for either outcome.
 */
package com.alipay.watch.audio;

import com.alipay.watch.sdk.task.AbsTask;

class AudioPlayTask extends AbsTask<Boolean> {
   final AudioPlayer player;
   final String path;
   final AudioPlayer.OnStopListener listener;

   AudioPlayTask(AudioPlayer player, String path, AudioPlayer.OnStopListener listener) {
      this.player = player;
      this.path = path;
      this.listener = listener;
   }

   @Override
   protected void onSuccess(Boolean result) {
      if(this.listener != null) {
         this.listener.onStop();
      }

   }

   @Override
   protected void onError(Throwable error, boolean flag) {
      if(this.listener != null) {
         this.listener.onStop();
      }

   }

   @Override
   protected Boolean doBackground() throws Throwable {
      this.player.play(this.path);
      return Boolean.valueOf(true);
   }
}
