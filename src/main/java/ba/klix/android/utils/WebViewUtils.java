package ba.klix.android.utils;

import android.webkit.WebView;

/**
 * Scripts run on the article page once it has loaded.
 */
public class WebViewUtils {

    private static void runScript(WebView webView, String script) {
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript("(function() {" + script + "})();", null);
    }

    /**
     * Recommended-article boxes inside the text are stretched to the page width, with their
     * images scaled down to fit.
     */
    public static void adjustRecommendedArticle(WebView webView) {
        runScript(webView,
                "var boxes = document.querySelectorAll('[class*=\"recommended\"], [class*=\"preporuka\"]');"
                        + "for (var i = 0; i < boxes.length; i++) {"
                        + "  boxes[i].style.width = 'auto';"
                        + "  boxes[i].style.maxWidth = '100%';"
                        + "  boxes[i].style.boxSizing = 'border-box';"
                        + "  var imgs = boxes[i].getElementsByTagName('img');"
                        + "  for (var j = 0; j < imgs.length; j++) {"
                        + "    imgs[j].style.maxWidth = '100%';"
                        + "    imgs[j].style.height = 'auto';"
                        + "  }"
                        + "}");
    }

    /**
     * Images keep to the page width with their proportions; the video players of the text get
     * the page width and a 16:9 height (other embeds size themselves).
     */
    public static void adjustImagesAndVideos(WebView webView) {
        runScript(webView,
                "var imgs = document.getElementsByTagName('img');"
                        + "for (var i = 0; i < imgs.length; i++) {"
                        + "  imgs[i].style.maxWidth = '100%';"
                        + "  imgs[i].style.height = 'auto';"
                        + "}"
                        + "var players = document.querySelectorAll('iframe.youtube-player, video');"
                        + "for (var k = 0; k < players.length; k++) {"
                        + "  var width = players[k].parentNode.clientWidth || document.body.clientWidth;"
                        + "  players[k].style.width = width + 'px';"
                        + "  players[k].style.height = Math.round(width * 9 / 16) + 'px';"
                        + "}");
    }

    /**
     * Turns off the highlight the WebView paints over a tapped element.
     */
    public static void preventClickOverlay(WebView webView) {
        runScript(webView,
                "var style = document.createElement('style');"
                        + "style.innerHTML = '* { -webkit-tap-highlight-color: rgba(0,0,0,0); }';"
                        + "document.head.appendChild(style);");
    }
}
