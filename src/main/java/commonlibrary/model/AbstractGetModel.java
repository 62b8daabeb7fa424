/*
 * Base for models constructed with no listener, params or request code.
 */
package commonlibrary.model;

public abstract class AbstractGetModel extends AbstractModel {
    protected AbstractGetModel(){
        super(null, null, 0);

    }
}
