/*
 * Common base for the login view contracts, adding no members of its own.
 */
package app.ui.view.login;

import app.ui.view.BaseView;

public interface LoginBaseView extends BaseView
{
}
