/*
 * Drives an autocomplete popup under a text field. On each typed key it clears the popup and
 * matches the field text plus the typed character against translated names from aig.m and then
 * rh.e, adding a menu item for each new match until a shared limit is passed. The adapter
 * registers itself as every item's listener, so picking an item runs actionPerformed, which copies
 * that item's text into the field. oldMenuItems keeps the items it created so their listeners can
 * be detached before the next rebuild.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

public class EduGiveItemKeyAdapter extends KeyAdapter implements ActionListener
{
    JPopupMenu popupmenuGiveItems;
    JTextField EduCommandsGiveItem;

    /**
     * Raw list holding only the JMenuItems this adapter added; the loop below casts each element
     * back to JMenuItem.
     */
    ArrayList oldMenuItems = new ArrayList();

    public EduGiveItemKeyAdapter(JPopupMenu popupmenu, JTextField textfield)
    {
        popupmenuGiveItems = popupmenu;
        EduCommandsGiveItem = textfield;
    }

    // translation helper
    private String tr(String key)
    {
        return ak.a().b(key);
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
        // предполагаем, что нет одинаковых предметов в отображаемом списке
        boolean foundSameItem = false;

        // Detaches this listener from the previous round's items before removeAll drops them from
        // the popup, so the discarded items keep no reference to the adapter.
        if (!oldMenuItems.isEmpty())
        {
            for (Object o : oldMenuItems)
            {
                JMenuItem item = (JMenuItem) o;
                item.removeActionListener(this);
            }

            oldMenuItems.clear();
        }
        popupmenuGiveItems.removeAll();

        // curItem is shared by both loops and checked before each candidate, so the search stops
        // once curItem exceeds 10, after at most 11 matches in total. Matches skipped as
        // duplicates still count.
        int limit = 10;
        int curItem = 0;

        String textfieldText = EduCommandsGiveItem.getText().toLowerCase();
        // keyTyped reports no key code, so the typed character is checked instead
        if (e.getKeyChar() != KeyEvent.VK_BACK_SPACE)
        {
            // The field text does not yet contain the character being typed when keyTyped runs, so
            // it is appended here. For example, text "gr" plus a typed "a" searches for "gra".
            textfieldText += e.getKeyChar();
        }

        for (int i = 0; i < aig.m.length; i++)
        {
            // Skips null entries and entries whose a() is null or the literal string "null".
            if ((aig.m[i] != null) && (aig.m[i].a() != null) && (!aig.m[i].a().equals("null")))
            {
                if (curItem > limit)
                    break;

                // Plain substring test on the lowercased translated name, so a search for "ood"
                // matches any name containing "ood" anywhere.
                if (tr(aig.m[i].a() + ".name").toLowerCase().contains(textfieldText))
                {
                    Component[] components = popupmenuGiveItems.getComponents();
                    foundSameItem = false;
                    for (int l = 0; l < components.length; l++)
                    {
                        // Compares against every item already in the popup, ignoring case, so two
                        // ids whose keys translate to the same text produce one menu item.
                        if (tr(aig.m[i].a() + ".name").equalsIgnoreCase(((JMenuItem) popupmenuGiveItems.getComponent(l)).getText()))
                            foundSameItem = true;
                    }

                    if (!foundSameItem)
                    {
                        JMenuItem newComp = new JMenuItem(tr(aig.m[i].a() + ".name"));
                        newComp.addActionListener(this);
                        popupmenuGiveItems.add(newComp);
                        oldMenuItems.add(newComp);
                    }
                    else foundSameItem = false;
                    curItem += 1;
                }
            }
        }

        // items are stored from index 255 on; the loop ends when the index runs past the array
        try
        {
            for (int k = 0; k < rh.e.length; k++)
            {
                // Besides the null checks used for aig.m, this loop also skips entries whose bX
                // flag is set.
                if ((rh.e[k + 255] != null) && (rh.e[k + 255].a() != null) && (!rh.e[k + 255].a().equals("null")) && !rh.e[k + 255].bX)
                {
                    if (curItem > limit)
                        break;

                    if (tr(rh.e[k + 255].a() + ".name").toLowerCase().contains(textfieldText))
                    {
                        Component[] components = popupmenuGiveItems.getComponents();
                        foundSameItem = false;
                        for (int l = 0; l < components.length; l++)
                        {
                            if (tr(rh.e[k + 255].a() + ".name").equalsIgnoreCase(((JMenuItem) popupmenuGiveItems.getComponent(l)).getText()))
                                foundSameItem = true;
                        }

                        if (!foundSameItem)
                        {
                            JMenuItem newComp = new JMenuItem(tr(rh.e[k + 255].a() + ".name"));
                            newComp.addActionListener(this);
                            popupmenuGiveItems.add(newComp);
                            oldMenuItems.add(newComp);
                        }
                        else foundSameItem = false;
                        curItem += 1;
                    }
                }
            }
        }catch(Exception eex)
        {
        }
        // Shows the popup only while it is hidden, so an open popup stays in place; pack then
        // resizes it to fit the rebuilt item list.
        if (!popupmenuGiveItems.isVisible())
        {
            popupmenuGiveItems.show(EduCommandsGiveItem, 0, 20);
        }
        popupmenuGiveItems.pack();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // A JMenuItem with no action command set reports its text here, so the chosen translated
        // name replaces the field's text.
        EduCommandsGiveItem.setText(e.getActionCommand());
    }
}
