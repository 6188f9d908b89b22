/*
 * Runnable that hands one intent to the target's handleIntent and then a second intent to
 * finishIntent, in that order, on whichever thread runs it.
 */
package app.messaging;

import android.content.Intent;

/**
 * Passes two intents to the target, one after the other.
 */
final class IntentDispatchTask implements Runnable {
  private final IpcTarget target;
  private final Intent firstIntent;
  private final Intent secondIntent;

  IntentDispatchTask(IpcTarget target, Intent firstIntent, Intent secondIntent) {
    this.target = target;
    this.firstIntent = firstIntent;
    this.secondIntent = secondIntent;
  }

  @Override
  public final void run() {
    target.handleIntent(firstIntent);
    target.finishIntent(secondIntent);
  }
  
}
