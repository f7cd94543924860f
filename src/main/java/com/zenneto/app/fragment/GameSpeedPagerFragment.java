package com.zenneto.app.fragment;

import com.zenneto.app.fragment.game.speed.GameSpeedListFragment;

/**
 * 游戏列表Fragment
 */
public class GameSpeedPagerFragment extends GameSpeedListFragment {
}
