// Stand-in for the Android support library's Fragment (not served by any registry here), built on android.app.Fragment.
package android.support.v4.app;

/**
 * A support Fragment is a framework Fragment: the activity's framework FragmentManager attaches
 * it and runs its lifecycle. getActivity(), getContext(), getArguments() and the rest come from
 * android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {
}
