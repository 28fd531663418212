// Stand-in for the B4A runtime's AbsObjectWrapper: a wrapper that holds one Android object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }
}
