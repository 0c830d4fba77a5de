/*
 * Uses the action sender's toggle and loop with kind 1, sending "emotion" requests.
 */
package Pooh;

// "Auto cảm xúc": the same as the action sender, for emotions.
final class taigame0dcamxuc extends taigame0dhanhdong {
    taigame0dcamxuc() {
        kind = 1;
        request = "emotion";
    }
}
