/*
 * Singleton praise helper for editor comments, created with double-checked locking, that keeps its
 * praise flags in its own preferences file named by getPrefsName.
 */
package praise;

public class EditorCommentPraiseHelper extends PraiseHelper {

    public static volatile EditorCommentPraiseHelper instance;

    public static EditorCommentPraiseHelper getInstance() {
        if (instance == null) {
            synchronized (EditorCommentPraiseHelper.class) {
                if (instance == null) {
                    instance = new EditorCommentPraiseHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "EditorCommentPraiseHelper";
    }

    @Override
    public void sendPraise(String id, boolean isPraise) {

    }
}
