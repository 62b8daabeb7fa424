/*
 * TextWatcher that trims an EditText back to a character limit after each edit, keeps the cursor
 * where the user was typing, shows the remaining count in an optional TextView and notifies an
 * optional LimitListener, passing the stored tag.
 */
package commonlibrary.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框 判断字符上限的TextWatcher
 *
 */
public class EditTextLimitWatcher implements TextWatcher {

	private int maxLength;

	private EditText editText;

	private TextView countView;

	/** 光标位置 **/
	private int selectionStart;
	private int selectionEnd;

	private Context context;
	private LimitListener listener;

	private Object tag;

	/**
	 * @param editText 输入框
	 * @param maxLength 最大长度
	 */
	public EditTextLimitWatcher(Context context, EditText editText, TextView countView, int maxLength, LimitListener listener) {
		this.editText = editText;
		this.countView = countView;
		this.maxLength = maxLength;
		this.context = context;
		this.listener=listener;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void afterTextChanged(Editable s) {

		// 获取光标位置
		selectionStart = editText.getSelectionStart();
		selectionEnd = editText.getSelectionEnd();

		// Detached so the setText below does not call this method again.
		editText.removeTextChangedListener(this);

		// 检查是否超过最大长度
		while (countChars(s.toString()) > maxLength) {

			// Removes the character before the cursor each pass, or the last one while the cursor
			// is at 0 (text set from code).
			if (selectionStart > 0) {
				// Removes the newest input at the cursor: with limit 5, pasting xy into abcd at 2
				// gives abxycd with cursor 4, and one pass deletes y, leaving abxcd with cursor 3.
				s.delete(selectionStart - 1, selectionStart);

				selectionStart--;
				selectionEnd--;
			} else {
				s.delete(s.length() - 1, s.length());
			}

			if (listener != null) {
				// Fires once per removed character.
				listener.onLimitExceeded(editText, tag);
			}
		}

		if (listener != null) {
			// Fires once per edit, whether or not anything was trimmed.
			listener.onLimitChecked(editText, tag);
		}

		// 重新更新编辑框，设置光标位置
		editText.setText(s);
		editText.setSelection(selectionStart);
		editText.addTextChangedListener(this);

		updateCount();

	}

	/**
	 * 得到字符长度：无论汉字还是字母，均为一个字
	 */
	private long countChars(CharSequence source) {
		// Length in UTF-16 units, so a Chinese character and a letter each count as one.
		return source.length();
	}

	/**
	 * 更新计数
	 */
	private void updateCount() {

		if (countView != null) {
			countView.setText(String.valueOf(maxLength - getTextLength()));
		}

		// The toast also appears when the text is exactly at the limit.
		if (maxLength - getTextLength() <= 0) {
			ToastUtils.show(context, "不超过" + maxLength + "个字");
		}

	}

	/** 获取输入字符串的个数 **/
	public long getTextLength() {
		return countChars(editText.getText().toString());
	}

	public interface LimitListener {

		public void onLimitExceeded(EditText editText, Object tag);

		public void onLimitChecked(EditText editText, Object tag);

	}

}
