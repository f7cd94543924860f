/*
 * Holds one managed window along with the values WindowManager2 uses to schedule it: a priority, a
 * name that serves as the map key, and the pinned, canShow and showing flags. Instances are made
 * through the nested Builder, whose values the constructor copies once; later changes go through
 * the setters.
 */
package break_.static_.else_.this_.window;

/***
 *  Dialog Manager 管理的对象都是基于此类
 */
public class WindowWrapper {
    public int priority;
    public WindowType type;
    public String name;
    /**
     * The displayable that is actually shown; the manager skips wrappers whose window is null.
     */
    public Displayable window;

    /**
     * The manager sets this just before show and clears it in the dismiss callback.
     */
    public boolean showing;

    /***能否显示，可控，类似于开关，关的话，下一个弹窗就不会再出现*/
    public boolean canShow = true;
    /***是否已经pin住 */
    public boolean pinned;


    /**
     * Copies every builder field except showing, so a new wrapper always starts out not showing.
     */
    public WindowWrapper(Builder builder) {
        this.window = Builder.getWindow(builder);
        this.priority = Builder.getPriority(builder);
        this.type = Builder.getType(builder);
        this.name = Builder.getName(builder);
        this.canShow = Builder.isCanShow(builder);
        this.pinned = Builder.isPinned(builder);
    }

    public boolean isShowing() {
        return showing;
    }


    public String getName() {
        return name;
    }


    /**
     * Affects only later priority lookups; a window that is already showing is not touched.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setType(WindowType type) {
        this.type = type;
    }


    public void setWindow(Displayable window) {
        this.window = window;
    }

    public void setName(String name) {
        // Renaming after addWindow leaves the map entry under its old key.
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    /***
     * 设置window是否正在显示，用于防止多个window同时弹出
     */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public Displayable getWindow() {
        return window;
    }

    public WindowType getType() {
        return type;
    }

    public boolean isCanShow() {
        return canShow;
    }

    @Override
    public String toString() {
        // Includes only the name and the showing flag.
        return "WindowWrapper{" +
                "mWindowName='" + name + '\'' +
                ", isWindowShow=" + showing +
                '}';
    }

    /**
     * Collects the settings for one wrapper. canShow defaults to true, pinned to false and
     * priority to 0, so the manager will not show a window built without setPinned(true) until
     * pinWindow is called.
     */
    public static class Builder {
        public int priority;
        public WindowType type;
        public String name;
        public Displayable window;
        public boolean showing;
        public boolean pinned;
        public boolean canShow = true;


        /**
         * Static readers that the wrapper constructor uses to copy the builder's fields.
         */
        public static WindowType getType(Builder builder) {
            return builder.type;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static boolean isCanShow(Builder builder) {
            return builder.canShow;
        }


        public static Displayable getWindow(Builder builder) {
            return builder.window;
        }

        public static boolean isPinned(Builder builder) {
            return builder.pinned;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setCanShow(boolean canShow) {
            this.canShow = canShow;
            return this;
        }

        public Builder setPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setShowing(boolean showing) {
            this.showing = showing;
            return this;
        }

        public Builder setWindow(Displayable window) {
            this.window = window;
            return this;
        }

        public Builder setType(WindowType type) {
            this.type = type;
            return this;
        }

        public WindowWrapper build() {
            return new WindowWrapper(this);
        }
    }

}
