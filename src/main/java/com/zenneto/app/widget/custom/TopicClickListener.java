/*
 * Turns a click on a topic card into a TopicSelectListener call, behind a ViewClickAspect gate.
 * onClick wraps the click in an AspectJ join point built from clickPointcut, which the static
 * initializer fills at class load. onClickAround calls invokeTopicListener only when
 * isClickAllowed accepts the target's string form. Each instance holds one card's topic and
 * listener, fixed at construction.
 */
package com.zenneto.app.widget.custom;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.detail.GameDetailTopic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TopicClickListener implements View.OnClickListener {
    public final CustomScrollUpDownArticle article;
    public final CustomScrollUpDownArticle.TopicSelectListener listener;
    public final GameDetailTopic topic;

    public TopicClickListener(CustomScrollUpDownArticle article, CustomScrollUpDownArticle.TopicSelectListener listener, GameDetailTopic topic) {
        this.article = article;
        this.listener = listener;
        this.topic = topic;
    }

    // Runs the click only when the aspect lets it through.
    public static final void onClickAround(TopicClickListener clickListener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String target = proceedingJoinPoint.getTarget().toString();
        if(ViewClickAspect.isClickAllowed(target)) {
            try {
                invokeTopicListener(clickListener,view,proceedingJoinPoint);
            } catch (Exception e) {
                // Exceptions from onTopicSelected are printed and dropped, so a failing callback
                // does not escape the click.
                e.printStackTrace();
            }
        }
    }

    //AspectJ引入的代码
    public static JoinPoint.StaticPart clickPointcut;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("CustomScrollUpDownArticle.java", TopicClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.custom.CustomScrollUpDownArticle$new", "android.view.View", "v", "", "void"), 71);
    }

    public static final void invokeTopicListener(TopicClickListener clickListener, View view, JoinPoint joinPoint){
        // A null listener makes an allowed click do nothing.
        if (clickListener.listener != null) {
            // String.valueOf turns the id into text whatever its type, so a numeric id 42 arrives
            // as "42" along with the title.
            clickListener.listener.onTopicSelected(String.valueOf(clickListener.topic.id), clickListener.topic.title);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint)joinPoint);
    }
}
