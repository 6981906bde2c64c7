/*
 * Hands out one line at random from either of two fixed pools of chick speech: one pool asks to be
 * fed and the other cheers the owner.
 */
package com.alipay.watch.manor.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RandomTextUtil {

    /**
     * Fixed-size list backed by this array; Collections.shuffle may reorder it in place, but it
     * must stay non-empty because the pickers read index 0.
     */
    private static List<String> feedTexts = Arrays.asList(
            "喂我吃东西吧，好饿饿",
            "今天有啥好吃的",
            "该吃饭饭啦",
            "小鸡碗里没有饭饭了",
            "给我加点吃的吧",
            "好饿好饿，饭饭快来",
            "来给小鸡喂食吗？",
            "小鸡没得吃就长不快",
            "主人我在等你哦",
            "主人，猜猜我想吃啥？",
            "小鸡肚子饿瘪瘪",
            "没东西吃，宝宝不开心",
            "好奇怪，突然就饿了",
            "饿了，想你来喂食哦",
            "快来给我喂饲料吧",
            "饿的时候，最想你",
            "盆里没有饲料了，想你",
            "主人对我最好了，求喂",
            "喂小鸡，产爱心蛋",
            "到吃饭饭的时间啦");

    private static List<String> cheerTexts = Arrays.asList(
            "我要变强，守护小主人",
            "今天小鸡好开心",
            "今天我会乖乖的",
            "我的主人最可爱",
            "我的主人最厉害啦",
            "我的主人超级棒哒",
            "小鸡是你的好伙伴哦",
            "陪伴你，我很开心哦",
            "和主人在一起，好幸福",
            "开心就是能见见主人",
            "主人的笑容最治愈啦",
            "又是为梦想努力的一天",
            "小主人你长高高啦",
            "小主人你吃了吗",
            "我会成为你的太阳吗",
            "我要成为陪伴你的月亮",
            "和我一起飞向梦想",
            "主人你今天也有进步哦",
            "感觉主人今天酷酷的哦",
            "我一想你，你就来啦");

    public static String randomCheerText() {
        // Shuffling reorders the shared list itself, so the order carries over between calls;
        // taking the first element after a shuffle gives a random line.
        Collections.shuffle(cheerTexts);
        return cheerTexts.get(0);
    }

    public static String randomFeedText() {
        Collections.shuffle(feedTexts);
        return feedTexts.get(0);
    }
}
