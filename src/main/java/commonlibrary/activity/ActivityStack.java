package commonlibrary.activity;

import com.zalleria.library.util.ActivityUtils;

/**
 * Activity堆栈管理器
 * 
 */
@SuppressWarnings("rawtypes")
public class ActivityStack {

	private static ActivityStack instance;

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
		// Activities register with ActivityUtils, so it holds the list to finish.
		ActivityUtils.getInstance().finishAllActivities();
	}
}
