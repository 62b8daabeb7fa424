// Stand-in for the Android support library's DialogFragment (not served by any registry here), built on the support Fragment above.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A support Fragment added without a container: the view from onCreateView goes into a Dialog,
 * which shows while the fragment is started. Closing the dialog (back key, touch outside) removes
 * the fragment, as dismiss() does.
 */
public class DialogFragment extends Fragment {

    private Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.fragmentManager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = new Dialog(getActivity());
        if (getView() != null) {
            dialog.setContentView(getView());
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment is already going; closing the dialog must not remove it a second time.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        dialog = null;
    }
}
