/*
 * Holds one process-wide Quartz scheduler in a static field; createScheduler builds it, and the
 * other static calls start it and shut it down.
 */
package tenx.common.quartz;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

public class QuartzScheduler {

	private static Scheduler _scheduler;

	/** Returns the scheduler's instance id as the service id. */
	public static String createScheduler() throws SchedulerException {
		_scheduler = StdSchedulerFactory.getDefaultScheduler();
		return _scheduler.getSchedulerInstanceId();
	}

	/**
	 * Needs createScheduler to have run first, since otherwise _scheduler is still null.
	 */
	public static void StartScheduler() throws SchedulerException {
		_scheduler.start();
	}

	public static void shutDownScheduler() throws SchedulerException {
		if (_scheduler != null) {
			_scheduler.shutdown();
		}
	}
}
