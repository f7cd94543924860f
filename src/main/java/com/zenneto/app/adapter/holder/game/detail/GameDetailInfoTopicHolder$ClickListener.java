/*
 * Handles a tap on a pinned topic row by recording a pin-article event with the topic's title and
 * opening the editor recommend detail for the topic id. onClick builds a join point from the
 * static part prepared at class load and passes it to the around advice. The advice may then run
 * the body in onClick_aroundBody0. The listener holds the holder only for its context, and the
 * topic for its title and id.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.detail.GameDetailTopic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener whose body runs only when ViewClickAspect.isClickAllowed accepts the click target.
 */
public class GameDetailInfoTopicHolder$ClickListener implements View.OnClickListener {
   public static JoinPoint.StaticPart onClickJoinPoint;
   public final GameDetailInfoTopicHolder holder;
   public final GameDetailTopic topic;

   static {
      // The static part must exist before any onClick builds a join point from it, so it is
      // created once when the class loads.
      ajc$preClinit();
   }

   public GameDetailInfoTopicHolder$ClickListener(GameDetailInfoTopicHolder holder, GameDetailTopic topic) {
      this.holder = holder;
      this.topic = topic;
   }

   // Runs the click body only when the aspect allows it
   public static final void onClick_aroundBody1$advice(GameDetailInfoTopicHolder$ClickListener listener, View view,
         JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      // The string checked is this listener's own toString, because onClick makes the listener
      // both the this and the target of the join point.
      if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
         // Any exception from the event or the navigation is printed and swallowed, so a failing
         // click does not propagate.
         try {
            onClick_aroundBody0(listener, view, proceedingJoinPoint);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public static void ajc$preClinit() {
      Factory factory = new Factory("GameDetailInfoTopicHolder.java", GameDetailInfoTopicHolder$ClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicHolder$new", "android.view.View", "v", "", "void"), 47);
   }

   public static final void onClick_aroundBody0(GameDetailInfoTopicHolder$ClickListener listener, View view, JoinPoint joinPoint) {
      GameDetailEvents.pinArticle(listener.topic.title);
      GameNavigator.openEditorRecommendDetail(listener.holder.getContext(), String.valueOf(listener.topic.id));
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      onClick_aroundBody1$advice(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
   }
}
