package commonlibrary.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity堆栈管理器
 * 
 */
@SuppressWarnings("rawtypes")
public class ActivityStack {

	private static ActivityStack instance;

	/**
	 * Never assigned here, so finishAllActivities throws NullPointerException unless it is set
	 * elsewhere first.
	 */
	private static Stack<Activity> activityStack;

	private ActivityStack() {

	}

	/**
	 * 获取类实例
	 * 
	 * @return
	 */
	public static ActivityStack getInstance() {
		// Lazy creation without locking; only safe when called from one thread.
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 结束所有的Activity
	 */
	public void finishAllActivities() {

		// Size is read once; the stack must not change while the loop runs.
		int size = activityStack.size();
		for (int i = 0; i < size; i++) {
			if (null != activityStack.get(i)) {
				Activity activity = activityStack.get(i);
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
		}
		// Empties the stack even for activities that were already finishing.
		activityStack.clear();
	}
}
