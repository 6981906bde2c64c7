/*
 * Holds one guide step: the description and next-button text shown under the animation, and the
 * asset folder and animation file handed to LottieAnimationView. GuideConfig.addStep builds it
 * only after checking that the button text and the animation file are non-empty.
 */
package com.alipay.watch.common.ui.guide;

class GuideStep {

    private String description;
    private String nextButtonText;
    private String imageFolder;
    private String animationFile;

    public GuideStep(String description, String nextButtonText, String imageFolder, String animationFile) {
        this.description = description;
        this.nextButtonText = nextButtonText;
        this.imageFolder = imageFolder;
        this.animationFile = animationFile;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    public String getDescription() {
        return description;
    }

    public String getImageFolder() {
        return imageFolder;
    }

    public String getAnimationFile() {
        return animationFile;
    }
}
