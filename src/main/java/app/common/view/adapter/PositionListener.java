/*
 * Callback that receives a new position value each time one is reported.
 */
package app.common.view.adapter;

public interface PositionListener {

    public void onPositionChanged(int position);
}
