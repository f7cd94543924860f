/*
 * Empty extension of the base view contract, declaring no members of its own.
 */
package app.ui.view.extra;

import app.ui.view.BaseView;

public interface ExtraBaseView extends BaseView
{

}
