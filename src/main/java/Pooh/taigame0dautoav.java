/*
 * Session reads this flag for every "question" message.
 */
package Pooh;

// While enabled, a question from the server is answered at once with its first choice.
final class taigame0dautoav {
    public static boolean enabled;
}
