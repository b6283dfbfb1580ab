package display

/**
 * A rich payload that a room chat message can carry (charm upgrade, boss attack, monopoly dice
 * and reward ...); the chat list picks the layout by the payload's type.
 */
interface Displayable
