/*
 * Base for models constructed with no listener, params or request code.
 */
package commonlibrary.model;

public abstract class AbstractPostModel extends AbstractModel {
    protected AbstractPostModel(){
        super(null, null, 0);
    }
}
