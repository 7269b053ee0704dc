/*
 * The server wizard's window. The start panel on top (StartGUI) picks where the world comes from;
 * below it one card shows the controls of that choice: the saved maps with their description and
 * options, or the settings of a new world. AldaRenController reads and fills these controls, and
 * main starts the wizard from the servertool folder.
 */
package GUI;

import aldaren.AldaRenController;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

public class AldaRenGUI extends JFrame
{
    /** Card names of the world choices (AldaRenController.mode 3 and 4; the others show none). */
    static final String CARD_NONE = "none", CARD_SAVED = "saved", CARD_NEW = "new";

    public StartGUI startGUI;
    public AldaRenController controller;

    public JLabel randomHelpLabel = new JLabel("HelpRandomWorld");
    public JLabel seedHelpLabel = new JLabel("HelpSeedWorld");
    public JLabel flatHelpLabel = new JLabel("HelpFlatWorld");
    public JLabel structuresHelpLabel = new JLabel("HelpStructures");
    public JLabel seedPhraseHelpLabel = new JLabel("HelpSeedPhrase");
    public JLabel animalsHelpLabel = new JLabel("HelpAnimals");
    public JLabel searchLabel = new JLabel("Search");
    public JCheckBox animalsCheckBox = new JCheckBox("Animals", true);
    public JCheckBox structuresCheckBox = new JCheckBox("Structures", true);
    public JButton createTemplateButton = new JButton("ConvertSaveToWorldTemplate");
    public JButton saveButton = new JButton("SaveDescription");
    public JRadioButton randomWorldRadio = new JRadioButton("RandomWorld");
    public JRadioButton seedWorldRadio = new JRadioButton("SeedWorld");
    public JRadioButton flatWorldRadio = new JRadioButton("FlatWorld");
    public JPanel worldTypePanel = titledPanel("WorldType");
    public JPanel worldSettingsPanel = titledPanel("WorldSettings");
    public JPanel saveInfoPanel = titledPanel("MapInformation");
    public JPanel savedListPanel = titledPanel("SavedMaps");
    /** Option key of a map's EduWorldSettings.ini to the toggle that shows it. */
    public HashMap optionMap = new HashMap();
    /** Setting key of a new world to the toggle that sets it. */
    public HashMap valueMap = new HashMap();
    public DefaultListModel allSavedWorlds = new DefaultListModel();
    /** The saved maps that match the search field; the list shows these. */
    public DefaultListModel visibleSavedWorlds = new DefaultListModel();
    public JTextArea descriptionArea = new JTextArea(5, 30);

    JTextField searchField = new JTextField(15);
    JTextField seedField = new JTextField(20);
    JList savedWorldList = new JList(visibleSavedWorlds);
    JButton deleteButton = new JButton("DeleteMap");
    JLabel statusLabel = new JLabel("WizardStatus");
    JLabel descriptionLabel = new JLabel("Description");
    JLabel seedLabel = new JLabel("Seed");
    JLabel savedLabel = new JLabel("DescriptionSaved");
    JPanel cards = new JPanel(new CardLayout());
    private ButtonGroup worldTypeGroup = new ButtonGroup();
    private Timer savedTimer = new Timer(2000, new SavedLabelTimerListener(this));

    public AldaRenGUI()
    {
        setTitle("AldaRen");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        WizardActionListener actions = new WizardActionListener(this);

        /* Saved maps: search, list, delete, and the selected map's description and options. */
        savedListPanel.setLayout(new BorderLayout());
        JPanel searchRow = new JPanel();
        searchRow.add(searchLabel);
        searchRow.add(searchField);
        searchField.addKeyListener(new SavedMapSearchListener(this));
        savedListPanel.add(searchRow, BorderLayout.NORTH);
        savedWorldList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        savedWorldList.addListSelectionListener(new SavedMapSelectionListener(this));
        savedListPanel.add(new JScrollPane(savedWorldList), BorderLayout.CENTER);
        JPanel listButtons = new JPanel(new GridLayout(0, 1));
        listButtons.add(deleteButton);
        listButtons.add(createTemplateButton);
        savedListPanel.add(listButtons, BorderLayout.SOUTH);
        deleteButton.setActionCommand("delete");
        deleteButton.addActionListener(actions);
        createTemplateButton.setActionCommand("template");
        createTemplateButton.addActionListener(actions);

        saveInfoPanel.setLayout(new BorderLayout());
        saveInfoPanel.add(descriptionLabel, BorderLayout.NORTH);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        saveInfoPanel.add(new JScrollPane(descriptionArea), BorderLayout.CENTER);
        JPanel options = new JPanel(new GridLayout(0, 1));
        addOption(options, "spawn-animals");
        addOption(options, "spawn-monsters");
        addOption(options, "pvp");
        addOption(options, "fire-and-tnt");
        JPanel optionsTop = new JPanel(new BorderLayout());
        optionsTop.add(options, BorderLayout.NORTH);
        saveInfoPanel.add(optionsTop, BorderLayout.EAST);
        JPanel saveRow = new JPanel();
        saveRow.add(saveButton);
        saveRow.add(savedLabel);
        saveInfoPanel.add(saveRow, BorderLayout.SOUTH);
        saveButton.setActionCommand("save");
        saveButton.addActionListener(actions);
        saveButton.setEnabled(false);
        savedLabel.setVisible(false);
        saveInfoPanel.setVisible(false);
        savedTimer.setRepeats(false);

        JPanel savedCard = new JPanel(new GridLayout(1, 2));
        savedCard.add(savedListPanel);
        savedCard.add(saveInfoPanel);

        /* New world: its type and seed, animals and structures. */
        worldTypePanel.setLayout(new GridLayout(0, 1));
        worldTypeGroup.add(randomWorldRadio);
        worldTypeGroup.add(seedWorldRadio);
        worldTypeGroup.add(flatWorldRadio);
        worldTypePanel.add(randomWorldRadio);
        worldTypePanel.add(randomHelpLabel);
        worldTypePanel.add(seedWorldRadio);
        worldTypePanel.add(seedHelpLabel);
        JPanel seedRow = new JPanel();
        seedRow.add(seedLabel);
        seedRow.add(seedField);
        worldTypePanel.add(seedRow);
        worldTypePanel.add(seedPhraseHelpLabel);
        worldTypePanel.add(flatWorldRadio);
        worldTypePanel.add(flatHelpLabel);

        worldSettingsPanel.setLayout(new GridLayout(0, 1));
        worldSettingsPanel.add(animalsCheckBox);
        worldSettingsPanel.add(animalsHelpLabel);
        worldSettingsPanel.add(structuresCheckBox);
        worldSettingsPanel.add(structuresHelpLabel);
        valueMap.put("spawn-animals", animalsCheckBox);
        valueMap.put("generate-structures", structuresCheckBox);
        animalsCheckBox.setActionCommand("toggle");
        animalsCheckBox.addActionListener(actions);
        structuresCheckBox.setActionCommand("toggle");
        structuresCheckBox.addActionListener(actions);

        JPanel newCard = new JPanel(new GridLayout(1, 2));
        newCard.add(worldTypePanel);
        newCard.add(worldSettingsPanel);

        cards.add(new JPanel(), CARD_NONE);
        cards.add(savedCard, CARD_SAVED);
        cards.add(newCard, CARD_NEW);
        getContentPane().add(cards, BorderLayout.CENTER);
        statusLabel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
        getContentPane().add(statusLabel, BorderLayout.SOUTH);

        startGUI = new StartGUI(this);
        getContentPane().add(startGUI, BorderLayout.NORTH);
        setSize(760, 520);
        setLocationRelativeTo(null);
    }

    private static JPanel titledPanel(String key)
    {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder(key));
        panel.getAccessibleContext().setAccessibleName(key);
        return panel;
    }

    /** A toggle that shows one option of the selected map; the options are changed in game. */
    private void addOption(JPanel options, String key)
    {
        JCheckBox box = new JCheckBox(key);
        box.setEnabled(false);
        optionMap.put(key, box);
        options.add(box);
    }

    /** Shows the controls of a world choice (AldaRenController.mode). */
    void showCard(int mode)
    {
        ((CardLayout)cards.getLayout()).show(cards, mode == 3 ? CARD_SAVED : mode == 4 ? CARD_NEW : CARD_NONE);
    }

    /** Shows in the list the saved maps whose name holds the search text, ignoring case. */
    @SuppressWarnings("unchecked")
    void filterSavedWorlds()
    {
        String search = searchField.getText().trim().toLowerCase();
        visibleSavedWorlds.clear();
        for (int i = 0; i < allSavedWorlds.size(); i++)
        {
            if (allSavedWorlds.get(i).toString().toLowerCase().contains(search))
            {
                visibleSavedWorlds.addElement(allSavedWorlds.get(i));
            }
        }
    }

    public DefaultListModel getAllSavedWorlds()
    {
        return allSavedWorlds;
    }

    public JLabel getStatusLabel()
    {
        return statusLabel;
    }

    public JLabel getDescriptionLabel()
    {
        return descriptionLabel;
    }

    public JLabel getSeedLabel()
    {
        return seedLabel;
    }

    public JButton getSaveButton()
    {
        return saveButton;
    }

    public JButton getDeleteButton()
    {
        return deleteButton;
    }

    public JList getSavedWorldList()
    {
        return savedWorldList;
    }

    public JTextArea getDescriptionArea()
    {
        return descriptionArea;
    }

    public JLabel getSavedLabel()
    {
        return savedLabel;
    }

    public JTextField getSeedField()
    {
        return seedField;
    }

    /** Hides the saved label again two seconds after the last save. */
    public void restartTimer()
    {
        savedTimer.restart();
    }

    /** 0 when no type is chosen, 1 random, 2 from a seed, 3 flat. */
    public int getWorldType()
    {
        if (randomWorldRadio.isSelected())
        {
            return 1;
        } else if (seedWorldRadio.isSelected())
        {
            return 2;
        } else if (flatWorldRadio.isSelected())
        {
            return 3;
        }
        return 0;
    }

    /**
     * Starts the wizard; the working folder must be the servertool folder. The controller ends
     * the program when the server jar is missing.
     */
    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(new WizardLauncher());
    }
}
