/*
 * Marker view contract that adds nothing to the fragment host it extends.
 */
package app.ui.view;

import app.ui.fragment.FragmentHost;

public interface BaseView extends FragmentHost
{

}
