/*
 * Marker view contract adding nothing to the base view it extends.
 */
package app.ui.view.face;

import app.ui.view.BaseView;

public interface FaceSubView extends BaseView
{
}
