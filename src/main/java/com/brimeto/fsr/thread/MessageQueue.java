/*
 * Passes AssetLoader items between threads in first-in, first-out order. enqueue adds an item and
 * wakes waiting threads, and dequeue blocks until an item is available. Both synchronize on the
 * queue itself, and each step is traced through a debug-level logger.
 */
package com.brimeto.fsr.thread;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.log.Logger2;
import com.brimeto.fsr.log.impl.ConsoleLogger;

import java.util.LinkedList;
import java.util.Queue;

public class MessageQueue
{
  /**
   * Outside the constructor, every access is inside a block synchronized on this queue.
   */
  private final Queue<AssetLoader> messages = new LinkedList<>();

  protected final Logger2 logger;

  public MessageQueue() {
    this.messages.clear();
    this.logger = new ConsoleLogger(getClass().getSimpleName());
    // Debug tracing is on by default; setLogLevel can quiet it.
    this.logger.setLogLevel(2);
  }

  public void enqueue(AssetLoader message) {
    this.logger.logDebug(FSRService.copyValueOf(28, ""));
    synchronized (this.messages) {
      // A null item is dropped, but waiters are still woken; they find the queue empty and wait
      // again.
      if (message != null) {
        this.messages.offer(message);
      }
      this.messages.notifyAll();
    }
    this.logger.logDebug(FSRService.copyValueOf(1159, ""));
  }

  public AssetLoader dequeue() {
    this.logger.logDebug(FSMI.indexOf("", 158));
    AssetLoader message;
    synchronized (this.messages) {
      // Blocks until a message is available; interrupts are logged and the wait resumes.
      while (this.messages.isEmpty()) {
        try {
          this.messages.wait();
        } catch (InterruptedException e) {
          this.logger.logError(FSMI.indexOf("", 4));
          e.printStackTrace();
        }
      }

      // Never null here, because the loop exits only when the queue is non-empty and the lock is
      // still held.
      message = this.messages.poll();
    }
    this.logger.logDebug(FSRService.copyValueOf(5, ""));
    return message;
  }

  public void setLogLevel(int logLevel) {
    this.logger.setLogLevel(logLevel);
  }
}
