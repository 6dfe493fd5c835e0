/*
 * Thread factory that names each new thread "arch_disk_io_" plus the next counter value;
 * getAndIncrement gives every thread its own number, even when threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ArchDiskThreadFactory implements ThreadFactory {
   public AtomicInteger threadCounter;

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable);
      StringBuilder name = new StringBuilder();
      name.append("arch_disk_io_");
      name.append(this.threadCounter.getAndIncrement());
      thread.setName(name.toString());
      return thread;
   }
}
