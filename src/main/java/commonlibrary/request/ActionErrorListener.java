/*
 * Callback receiving an action error's message, URL and action id.
 */
package commonlibrary.request;

public interface ActionErrorListener {
    void onActionError(String actionErrorMsg,String actionErrorUrl,int actionErrorActionId);
}
